/*
 * Mod entry point: the constructor subscribes clientSetup to the mod event bus, and client setup
 * loads the config, then creates and registers the edit key, then puts the overlay on the Forge
 * event bus, so the overlay's first frame already sees the loaded values.
 */
package com.elvalia;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("elvalia")
public class ElvaLiaMod {
    public static final String MOD_ID = "elvalia";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    /**
     * Set during client setup; the overlay checks it for null before use.
     */
    public static KeyBinding editKey;

    public ElvaLiaMod() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::clientSetup);
    }

    private void clientSetup(FMLClientSetupEvent event) {
        ElvaLiaConfig.load();
        // 75 — клавиша K
        editKey = new KeyBinding("key.elvalia.edit", 75, "key.categories.elvalia");
        ClientRegistry.registerKeyBinding(editKey);
        MinecraftForge.EVENT_BUS.register(new ElvaLiaOverlay());
        LOGGER.info("Better Near v9 (Manual Config) Loaded!");
    }
}
