/*
 * Keeps the overlay panel's position and player search radius in mutable statics that the overlay
 * reads every frame and the edit screen writes while dragging, and stores them in a Java
 * properties file. load fills the statics from that file, or creates it from the current values
 * when it is absent; save writes whatever the statics hold at that moment.
 */
package com.elvalia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import net.minecraft.client.Minecraft;

public class ElvaLiaConfig {

    // Не сохраняем, просто захардкоженный размер
    public static final float renderScale = 0.6f;

    /**
     * Screen position of the panel's top-left corner, applied before scaling, so it is in unscaled
     * units.
     */
    public static int renderPosX = 10;
    public static int renderPosY = 10;
    /**
     * Players farther than this distance are left out of the list.
     */
    public static double renderRadius = 200.0;

    private static File getConfigFile() {
        return new File(Minecraft.func_71410_x().field_71412_D, "config/betternear.txt");
    }

    public static void load() {
        File file = getConfigFile();
        // On a first run the file is created from the current field values instead of being read.
        if (!file.exists()) {
            save();
            return;
        }

        try (InputStream input = new FileInputStream(file)) {
            Properties prop = new Properties();
            prop.load(input);

            // renderScale из файла не читается

            renderPosX = Integer.parseInt(prop.getProperty("posX", "10"));
            renderPosY = Integer.parseInt(prop.getProperty("posY", "10"));
            renderRadius = Double.parseDouble(prop.getProperty("radius", "200.0"));

        } catch (Exception e) {
            System.err.println("[BetterNear] Failed to load config: " + e.getMessage());
        }
    }

    public static void save() {
        File file = getConfigFile();
        try {
            // Creates the config directory on a fresh install so the FileOutputStream below can
            // open the file.
            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();

            try (OutputStream output = new FileOutputStream(file)) {
                Properties prop = new Properties();

                // Пишем статическое значение, просто для инфо в файле
                prop.setProperty("scale", "0.60");

                prop.setProperty("posX", String.valueOf(renderPosX));
                prop.setProperty("posY", String.valueOf(renderPosY));
                prop.setProperty("radius", String.valueOf(renderRadius));

                prop.store(output, "Better Near Configuration File");
            }
        } catch (Exception e) {
            System.err.println("[BetterNear] Failed to save config: " + e.getMessage());
        }
    }
}
