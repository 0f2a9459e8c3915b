// Stand-in for the game's render state: draws nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    /**
     * Does nothing here, unlike the game, which turns on blending.
     */
    public static void enableBlend() {}

    public static void disableBlend() {}
}
