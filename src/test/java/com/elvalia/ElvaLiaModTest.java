/*
 * Tests the mod end to end in the stub game: the mod is created and set up once, and each test
 * builds a fresh game in its own temporary folder, with the viewer Me at 0,64,0, yaw 180, and the
 * config fields reset. Tests add players, post client ticks and overlay renders on the Forge bus,
 * then compare the texts the font recorded, positions stripped, or the keys read back from
 * config/betternear.txt. Each new game becomes the static instance func_71410_x returns.
 */
package com.elvalia;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ElvaLiaModTest {
    /**
     * Folder of the start-up game, where the first test expects the config written at setup.
     */
    @TempDir static File startDir;
    /**
     * A new folder per test, so one test's saved config can't reach another.
     */
    @TempDir File gameDir;
    Minecraft mc;

    // The mod is loaded once, as the game does
    @BeforeAll
    static void start() {
        // Not kept: constructing it sets the static instance, with startDir as its folder, for the
        // setup below.
        new Minecraft(startDir, 427, 240);
        new ElvaLiaMod();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
    }

    @BeforeEach
    void newGame() {
        // These fields are static and tests change them, so each test starts from 10, 10 and
        // radius 200.
        ElvaLiaConfig.renderPosX = 10;
        ElvaLiaConfig.renderPosY = 10;
        ElvaLiaConfig.renderRadius = 200.0;
        mc = new Minecraft(gameDir, 427, 240);
        mc.field_71441_e = new ClientWorld();
        // Yaw 180 faces -z: the tests expect a player at negative z to be ahead (↑) and one at
        // positive x to the right (→).
        mc.field_71439_g = new ClientPlayerEntity("Me", 0, 64, 0, 180);
        mc.field_71441_e.players.add(mc.field_71439_g);
    }

    /**
     * Others stand at y 64, the viewer's height, so distances are flat: Alex at 3,4 is 5m.
     */
    private void player(String name, double x, double z) {
        mc.field_71441_e.players.add(new AbstractClientPlayerEntity(name, x, 64, z, 0));
    }

    private void tick(TickEvent.Phase phase) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
    }

    // The texts the overlay draws in one frame
    private List<String> render() {
        // Only the overlay event; the open screen's own render is not called, so its buttons never
        // show here.
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new MatrixStack(), RenderGameOverlayEvent.ElementType.ALL));
        List<String> texts = new ArrayList<>();
        // Keeps the text before " @ ", dropping the position and colour the font appends.
        for (String drawn : mc.field_71466_p.drawn) texts.add(drawn.substring(0, drawn.indexOf(" @ ")));
        mc.field_71466_p.drawn.clear();
        return texts;
    }

    private static Properties read(File dir) throws IOException {
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(new File(dir, "config/betternear.txt"))) { p.load(in); }
        return p;
    }

    private void write(String text) throws IOException {
        try (FileWriter w = new FileWriter(new File(gameDir, "config/betternear.txt"))) { w.write(text); }
    }

    @Test
    void startWritesConfigRegistersKeyAndOverlay() throws IOException {
        assertEquals("10", read(startDir).getProperty("posX"));
        player("Alex", 3, 4);
        // 75 is 'K', the code the example host sends for key k.
        KeyBinding.press(75);
        tick(TickEvent.Phase.END);
        assertTrue(mc.field_71462_r instanceof ElvaLiaScreen);
        // The panel draws even with its own screen open: header, then name, distance and arrow;
        // Alex is behind and to the right, so ↘.
        assertEquals(Arrays.asList("☺", "Better Near", "Alex", "5m", "↘"), render());
    }

    @Test
    void configIsWrittenReadBackAndKeepsFieldsBeforeAMalformedValue() throws IOException {
        // In the fresh folder, load leaves a file holding the defaults, with scale written to two
        // decimals.
        ElvaLiaConfig.load();
        Properties first = read(gameDir);
        assertEquals(Arrays.asList("10", "10", "200.0", "0.60"), Arrays.asList(first.getProperty("posX"),
                first.getProperty("posY"), first.getProperty("radius"), first.getProperty("scale")));

        write("posX=5\nposY=7\nradius=50\n");
        ElvaLiaConfig.load();
        // posX and posY read back as ints and radius as a double, so 50 becomes 50.0.
        assertEquals(Arrays.asList(5, 7, 50.0), Arrays.asList(ElvaLiaConfig.renderPosX, ElvaLiaConfig.renderPosY, ElvaLiaConfig.renderRadius));

        write("posX=1\nposY=abc\nradius=9\n");
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream stderr = System.err;
        // The finally restores stderr even if load throws.
        System.setErr(new PrintStream(err, true));
        try {
            ElvaLiaConfig.load();
        } finally {
            System.setErr(stderr);
        }
        assertTrue(err.toString().contains("Failed to load config"));
        // posX took 1, but posY and radius keep 7 and 50.0 though the file says 9, so nothing
        // after the bad value is applied.
        assertEquals(Arrays.asList(1, 7, 50.0), Arrays.asList(ElvaLiaConfig.renderPosX, ElvaLiaConfig.renderPosY, ElvaLiaConfig.renderRadius));
    }

    @Test
    void panelListsTheNearestLivingOthersWithinTheRadius() {
        player("Far", 0, 250);
        // Far, 250 away, is outside the 200 radius; with no one inside, the panel draws nothing,
        // not even its header.
        assertEquals(Arrays.asList(), render());
        player("Seventh", 0, 150);
        player("Left", -40, 0);
        player("Behind", 0, 30);
        player("Sixth", 0, 120);
        // 10.7 away shows as 10m, so the distance is cut down, not rounded.
        player("Ahead", 0, -10.7);
        // About 84.85 away (60 and 60), shown as 84m, ↘; the name is cut to 13 characters plus two
        // dots.
        player("AVeryLongPlayerName", 60, 60);
        player("Right", 20, 0);
        player("Dead", 1, 0);
        // The last added, Dead, 1 away, is marked dead and must not appear.
        mc.field_71441_e.players.get(mc.field_71441_e.players.size() - 1).alive = false;

        // Nearest first and six at most: Seventh, at 150, is inside the radius but left out.
        assertEquals(Arrays.asList("☺", "Better Near", "Ahead", "10m", "↑", "Right", "20m", "→", "Behind", "30m", "↓",
                "Left", "40m", "←", "AVeryLongPlay..", "84m", "↘", "Sixth", "120m", "↓"), render());
    }

    @Test
    void keyOpensTheScreenOnTheEndPhaseOnly() {
        KeyBinding.press(75);
        // A START tick leaves the counted press waiting.
        tick(TickEvent.Phase.START);
        assertNull(mc.field_71462_r);
        tick(TickEvent.Phase.END);
        assertTrue(mc.field_71462_r instanceof ElvaLiaScreen);
    }

    @Test
    void screenDragsSavesAndCloses() throws IOException {
        // With another screen open, the panel is expected to hide even with Alex 5m away.
        mc.func_147108_a(new Screen(new StringTextComponent("Other")) {});
        player("Alex", 3, 4);
        assertEquals(Arrays.asList(), render());
        // Index 0 is Me, so this removes Alex.
        mc.field_71441_e.players.remove(1);

        ElvaLiaScreen screen = new ElvaLiaScreen();
        mc.func_147108_a(screen);
        // The mod's screen is expected not to pause the game, unlike the stub's default of true.
        assertFalse(screen.func_231177_au__());
        assertTrue(render().contains("No players nearby"));

        // The panel is at 10,10: x 5 is left of it, so the press misses; 15,15 is inside and
        // starts a drag.
        assertFalse(screen.func_231044_a_(5, 15, 0));
        assertTrue(screen.func_231044_a_(15, 15, 0));
        // Deltas 10,5 then 20,15 move the panel by 30,20, from 10,10 to 40,30, saved on release.
        screen.func_231045_a_(25, 20, 0, 10, 5);
        screen.func_231045_a_(45, 35, 0, 20, 15);
        screen.func_231048_c_(45, 35, 0);
        Properties saved = read(gameDir);
        assertEquals(Arrays.asList("40", "30"), Arrays.asList(saved.getProperty("posX"), saved.getProperty("posY")));

        screen.func_231044_a_(45, 35, 0);
        screen.func_231045_a_(50, 35, 0, 5, 0);
        // This press, near the bottom centre of the 427×240 screen, is expected to close it; the
        // file then holds posX 45, the unreleased drag's 40+5.
        screen.func_231044_a_(213, 210, 0);
        assertEquals("45", read(gameDir).getProperty("posX"));
        assertNull(mc.field_71462_r);
    }
}
