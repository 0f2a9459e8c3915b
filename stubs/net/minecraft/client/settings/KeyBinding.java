// Stand-in for the game's key binding: counts the presses of its key that reach it.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    // Filled by ClientRegistry.registerKeyBinding; only these hear the host's key presses
    public static final List<KeyBinding> REGISTERED = new ArrayList<>();

    private final int keyCode;
    private int presses;

    /**
     * Name and category are ignored here.
     */
    public KeyBinding(String name, int keyCode, String category) { this.keyCode = keyCode; }

    // Called by the host for each key press
    public static void press(int keyCode) {
        for (KeyBinding k : REGISTERED) if (k.keyCode == keyCode) k.presses++;
    }

    public boolean func_151468_f() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
