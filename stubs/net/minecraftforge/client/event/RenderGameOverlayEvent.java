// Stand-in for Forge's overlay render events.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

public class RenderGameOverlayEvent {
    /**
     * Only ALL; Forge's lists each overlay element.
     */
    public enum ElementType { ALL }

    public static class Post {
        private final MatrixStack ms;
        private final ElementType type;

        public Post(MatrixStack ms, ElementType type) {
            this.ms = ms;
            this.type = type;
        }

        public ElementType getType() { return type; }

        public MatrixStack getMatrixStack() { return ms; }
    }
}
