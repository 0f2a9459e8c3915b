/*
 * Lets the panel be repositioned with the mouse: a press inside the panel's scaled bounds starts a
 * drag, each drag event writes the new position straight into ElvaLiaConfig, where the overlay
 * picks it up on its next frame, and release saves it. A button also saves before calling
 * func_231175_as__.
 */
package com.elvalia;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;

public class ElvaLiaScreen extends Screen {

    // Состояние
    private boolean dragging = false;
    /**
     * Mouse position at the press and panel position at that moment; the drag offsets from these
     * instead of summing dragX and dragY, so truncation does not build up.
     */
    private double dragStartX, dragStartY;
    private int initialX, initialY;

    public ElvaLiaScreen() {
        super(new StringTextComponent("Better Near Config"));
    }

    @Override
    protected void func_231160_c_() {
        // Saves before closing. The new position is already live in ElvaLiaConfig either way.
        this.func_230480_a_(new Button(this.field_230708_k_ / 2 - 50, this.field_230709_l_ - 40, 100, 20, new StringTextComponent("Save & Close"), b -> {
            ElvaLiaConfig.save();
            this.func_231175_as__();
        }));
    }

    @Override
    public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(ms);
        super.func_230430_a_(ms, mouseX, mouseY, partialTicks);

        // Белая подсказка и оранжевая строка о масштабе
        func_238471_a_(ms, this.field_230712_o_, "DRAG PANEL WITH MOUSE TO MOVE", this.field_230708_k_ / 2, 20, 0xFFFFFF);
        func_238471_a_(ms, this.field_230712_o_, "Fixed Scale: 0.60x", this.field_230708_k_ / 2, 35, 0xF97316);
    }

    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        // Hit area is the 180 width and a fixed 60 height times the scale: a panel at 10,10 is
        // grabbed within x 10..118, y 10..46.
        int x = ElvaLiaConfig.renderPosX;
        int y = ElvaLiaConfig.renderPosY;
        float scale = ElvaLiaConfig.renderScale; // Статическое значение

        // Хитбокс для захвата (примерно, 180 * 0.6, 60 * 0.6)
        if (mouseX >= x && mouseX <= x + 180 * scale && mouseY >= y && mouseY <= y + 60 * scale) {
            dragging = true;
            dragStartX = mouseX; dragStartY = mouseY;
            initialX = x; initialY = y;
            return true;
        }
        return super.func_231044_a_(mouseX, mouseY, button);
    }

    @Override
    public boolean func_231045_a_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (dragging) {
            // Panel at 10, press at x 50, mouse now at 73.6: 10 + 23 = 33, the cast truncating
            // toward zero.
            ElvaLiaConfig.renderPosX = initialX + (int)(mouseX - dragStartX);
            ElvaLiaConfig.renderPosY = initialY + (int)(mouseY - dragStartY);
            return true;
        }
        return super.func_231045_a_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean func_231048_c_(double mouseX, double mouseY, int button) {
        // Saving on each release keeps a drag even if the screen is left without the button.
        if (dragging) { dragging = false; ElvaLiaConfig.save(); return true; }
        return super.func_231048_c_(mouseX, mouseY, button);
    }

    @Override public boolean func_231177_au__() { return false; }
}
