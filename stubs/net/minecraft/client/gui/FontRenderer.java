// Stand-in for the game's font: records each text drawn, at its screen position, for the host.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    // What was drawn since the host last read and cleared it
    public final List<String> drawn = new ArrayList<>();

    public void func_238421_b_(MatrixStack ms, String text, float x, float y, int colour) {
        float[] at = ms.transform(x, y);
        drawn.add(String.format("%s @ %.1f,%.1f #%08X", text, at[0], at[1], colour));
    }

    // A fixed advance of 6 pixels a character
    public int func_78256_a(String text) { return text.length() * 6; }
}
