// Stand-in for the game's screen: buttons, mouse handling and closing through the game.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;

public class Screen extends AbstractGui {
    protected final StringTextComponent field_230704_d_;
    protected Minecraft field_230706_i_;
    protected int field_230708_k_, field_230709_l_;
    protected FontRenderer field_230712_o_;
    private final List<Button> buttons = new ArrayList<>();

    protected Screen(StringTextComponent title) { this.field_230704_d_ = title; }

    // Called by the game when the screen opens
    public void func_231158_b_(Minecraft mc, int width, int height) {
        field_230706_i_ = mc;
        field_230712_o_ = mc.field_71466_p;
        field_230708_k_ = width;
        field_230709_l_ = height;
        buttons.clear();
        func_231160_c_();
    }

    protected void func_231160_c_() {}

    protected Button func_230480_a_(Button button) {
        buttons.add(button);
        return button;
    }

    /**
     * Draws no background; the game's dims the view or draws dirt.
     */
    public void func_230446_a_(MatrixStack ms) {}

    public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
        for (Button b : buttons) {
            func_238471_a_(ms, field_230712_o_, b.label.getString(), b.x + b.width / 2, b.y + (b.height - 8) / 2, 0xFFFFFF);
        }
    }

    /**
     * Ignores which mouse button: any press hits the button under it, while the game's buttons
     * answer only the left one.
     */
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        for (Button b : buttons) {
            if (mouseX >= b.x && mouseX < b.x + b.width && mouseY >= b.y && mouseY < b.y + b.height) {
                b.handler.onPress(b);
                return true;
            }
        }
        return false;
    }

    public boolean func_231045_a_(double mouseX, double mouseY, int button, double dragX, double dragY) { return false; }

    public boolean func_231048_c_(double mouseX, double mouseY, int button) { return false; }

    public void func_231175_as__() { field_230706_i_.func_147108_a(null); }

    public boolean func_231177_au__() { return true; }
}
