// Stand-in for the game's button: a box, a label and a handler.
package net.minecraft.client.gui.widget.button;

import net.minecraft.util.text.StringTextComponent;

public class Button {
    public final int x, y, width, height;
    public final StringTextComponent label;
    public final IPressable handler;

    public Button(int x, int y, int width, int height, StringTextComponent label, IPressable handler) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.label = label;
        this.handler = handler;
    }

    public interface IPressable {
        void onPress(Button button);
    }
}
