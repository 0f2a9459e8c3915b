// Stand-in for the viewer, the player of this client.
package net.minecraft.client.entity.player;

public class ClientPlayerEntity extends AbstractClientPlayerEntity {
    public ClientPlayerEntity(String name, double x, double y, double z, float yaw) {
        super(name, x, y, z, yaw);
    }
}
