// Stand-in for a player seen by the client; the host uses it for the other players too.
package net.minecraft.client.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;

public class AbstractClientPlayerEntity extends PlayerEntity {
    public AbstractClientPlayerEntity(String name, double x, double y, double z, float yaw) {
        super(name, x, y, z, yaw);
    }

    /**
     * Always the default skin here; the game gives each player's own.
     */
    public ResourceLocation func_110306_p() { return new ResourceLocation("textures/entity/steve.png"); }
}
