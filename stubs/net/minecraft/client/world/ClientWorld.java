// Stand-in for the game's client world: only its players.
package net.minecraft.client.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;

public class ClientWorld {
    public final List<AbstractClientPlayerEntity> players = new ArrayList<>();

    public List<AbstractClientPlayerEntity> func_217369_A() { return players; }
}
