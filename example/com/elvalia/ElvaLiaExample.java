/*
 * Drives the mod in the stub game from a script on standard input. It builds a 427×240 game in the
 * folder run, creates the mod and posts client setup, then runs one command per line: me, player,
 * key, press, drag and release set up players, keys and the mouse. frame posts tick START and END
 * and an overlay render, draws the open screen, then prints its class and each text drawn since
 * the last frame. An unknown or failing line prints skipped.
 */
package com.elvalia;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.world.ClientWorld;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

/**
 * Plays the host's part: starts the mod as Forge does, then runs the commands read from standard
 * input (see README).
 */
public class ElvaLiaExample {

    public static void main(String[] args) throws Exception {
        // The game shows INFO lines in its log
        Configurator.setRootLevel(Level.INFO);
        // Autoflush and UTF-8, so each line leaves at once and the arrows and ☺ in drawn texts
        // survive.
        PrintStream out = new PrintStream(System.out, true, "UTF-8");
        // Constructing the game makes it the instance func_71410_x returns; each opened screen
        // gets this 427×240 size.
        Minecraft mc = new Minecraft(new File("run"), 427, 240);
        mc.field_71441_e = new ClientWorld();
        // Created before the setup post, because the bus reaches only what is already on it.
        new ElvaLiaMod();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        double mouseX = 0, mouseY = 0;
        for (String line; (line = in.readLine()) != null; ) {
            // A blank line splits to one empty word and is skipped; a missing argument throws and
            // is skipped.
            String[] a = line.trim().split("\\s+");
            Screen screen = mc.field_71462_r;
            try {
                if (a[0].equals("me")) {
                    // Keeps one Me in the world; on the first me this removes null, which matches
                    // nothing.
                    mc.field_71441_e.players.remove(mc.field_71439_g);
                    mc.field_71439_g = new ClientPlayerEntity("Me", num(a[1]), num(a[2]), num(a[3]), (float) num(a[4]));
                    mc.field_71441_e.players.add(mc.field_71439_g);
                } else if (a[0].equals("player")) {
                    mc.field_71441_e.players.add(new AbstractClientPlayerEntity(a[1], num(a[2]), num(a[3]), num(a[4]), 0));
                } else if (a[0].equals("key") && a[1].length() == 1) {
                    // Presses the uppercased character code, so key k presses 75, the key the
                    // tests open the screen with.
                    KeyBinding.press(Character.toUpperCase(a[1].charAt(0)));
                } else if (a[0].matches("press|drag|release") && screen != null) {
                    double x = num(a[1]), y = num(a[2]);
                    if (a[0].equals("press")) screen.func_231044_a_(x, y, 0);
                    // Deltas come from the last mouse position: press 15 15 then drag 25 20 gives
                    // 10, 5.
                    if (a[0].equals("drag")) screen.func_231045_a_(x, y, 0, x - mouseX, y - mouseY);
                    if (a[0].equals("release")) screen.func_231048_c_(x, y, 0);
                    mouseX = x;
                    mouseY = y;
                } else if (a[0].equals("frame")) {
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                    MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new MatrixStack(), RenderGameOverlayEvent.ElementType.ALL));
                    // Read again, since the END tick may have opened or closed a screen.
                    screen = mc.field_71462_r;
                    if (screen != null) screen.func_230430_a_(new MatrixStack(), (int) mouseX, (int) mouseY, 0);
                    out.println("screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
                    for (String drawn : mc.field_71466_p.drawn) out.println("  " + drawn);
                    // Cleared so the next frame prints only its own texts.
                    mc.field_71466_p.drawn.clear();
                } else {
                    out.println("skipped: " + line);
                }
            } catch (RuntimeException e) {
                // For example a NumberFormatException from num; the line is reported and reading
                // goes on.
                out.println("skipped: " + line + " (" + e + ")");
            }
        }
    }

    private static double num(String s) { return Double.parseDouble(s); }
}
