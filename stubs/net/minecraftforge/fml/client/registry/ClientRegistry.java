// Stand-in for Forge's client registry: a registered key hears the host's key presses.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    public static void registerKeyBinding(KeyBinding key) { KeyBinding.REGISTERED.add(key); }
}
