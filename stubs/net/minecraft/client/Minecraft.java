// Stand-in for the game's client: holds what the mod reads; no rendering, no networking.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;

public class Minecraft {
    private static Minecraft instance;

    public final File field_71412_D;
    public ClientPlayerEntity field_71439_g;
    public ClientWorld field_71441_e;
    public Screen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    private final TextureManager textures = new TextureManager();
    // Scaled window size handed to each opened screen
    private final int width, height;

    public Minecraft(File gameDir, int width, int height) {
        this.field_71412_D = gameDir;
        this.width = width;
        this.height = height;
        instance = this;
    }

    public static Minecraft func_71410_x() { return instance; }

    public TextureManager func_110434_K() { return textures; }

    /**
     * Unlike the game, the old screen is not told it closed, and null never becomes a menu.
     */
    public void func_147108_a(Screen screen) {
        field_71462_r = screen;
        if (screen != null) screen.func_231158_b_(this, width, height);
    }
}
