// Stand-in for the game's player: a name, a position, a yaw in degrees and whether it is alive.
package net.minecraft.entity.player;

import net.minecraft.util.text.StringTextComponent;

public class PlayerEntity {
    private final String name;
    private final double x, y, z;
    public float field_70177_z;
    public boolean alive = true;

    public PlayerEntity(String name, double x, double y, double z, float yaw) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
        this.field_70177_z = yaw;
    }

    public float func_70032_d(PlayerEntity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public double func_226277_ct_() { return x; }

    public double func_226281_cx_() { return z; }

    /**
     * A plain flag here; the game also checks removal and health.
     */
    public boolean func_70089_S() { return alive; }

    public StringTextComponent func_200200_C_() { return new StringTextComponent(name); }
}
