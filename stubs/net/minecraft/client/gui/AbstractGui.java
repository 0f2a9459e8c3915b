// Stand-in for the game's GUI helpers: fills and blits draw nothing; text goes to the font.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

public class AbstractGui {
    /**
     * Fills nothing here, unlike the game.
     */
    public static void func_238467_a_(MatrixStack ms, int x1, int y1, int x2, int y2, int colour) {}

    public static void func_238466_a_(MatrixStack ms, int x, int y, int width, int height, float u, float v,
            int uWidth, int vHeight, int textureWidth, int textureHeight) {}

    public static void func_238471_a_(MatrixStack ms, FontRenderer font, String text, int centreX, int y, int colour) {
        font.func_238421_b_(ms, text, centreX - font.func_78256_a(text) / 2, y, colour);
    }
}
