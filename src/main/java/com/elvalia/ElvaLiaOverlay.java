/*
 * Draws a panel listing the closest other players, each with a whole-number distance and an arrow
 * showing their direction relative to the local player's facing, and opens the editor on the edit
 * key. Each overlay event rebuilds the list: collect players within ElvaLiaConfig.renderRadius,
 * sort by distance, keep six, then draw at the configured position and fixed scale. The panel
 * still draws while ElvaLiaScreen is open, even with nobody nearby, so it can be dragged.
 */
package com.elvalia;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ElvaLiaOverlay {

    private static final int COLOR_BG = 0xFF000000;
    private static final int COLOR_TITLE = 0xFFFFFFFF;
    private static final int COLOR_ICON = 0xFFF97316;
    private static final int COLOR_PLAYER = 0xFFE2E8F0;
    private static final int COLOR_DISTANCE = 0xFF71717A;
    private static final int COLOR_ARROW = 0xFFF97316;

    private static final int PANEL_WIDTH = 180;
    private static final int HEAD_SIZE = 12;
    private static final int LINE_HEIGHT = 16;
    private static final int PADDING = 8;
    private static final int MAX_PLAYERS = 6;

    private static final String[] ARROWS = {"↑", "↗", "→", "↘", "↓", "↙", "←", "↖"};

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Handling only the END phase checks the key once per tick.
        if (event.phase == TickEvent.Phase.END) {
            Minecraft mc = Minecraft.func_71410_x();
            if (mc == null) return;

            if (ElvaLiaMod.editKey != null && ElvaLiaMod.editKey.func_151468_f()) {
                mc.func_147108_a(new ElvaLiaScreen());
            }
        }
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;
        Minecraft mc = Minecraft.func_71410_x();

        if (mc == null || mc.field_71439_g == null || mc.field_71441_e == null) return;
        // Any open screen other than the editor hides the panel.
        if (mc.field_71462_r != null && !(mc.field_71462_r instanceof ElvaLiaScreen)) return;

        ClientPlayerEntity player = mc.field_71439_g;
        double radius = ElvaLiaConfig.renderRadius;
        List<NearbyPlayer> nearby = new ArrayList<>();

        try {
            // Iterates over an array copy; any exception while collecting drops the whole panel
            // for this frame rather than drawing a partial list.
            for (Object obj : mc.field_71441_e.func_217369_A().toArray()) {
                if (obj instanceof AbstractClientPlayerEntity) {
                    AbstractClientPlayerEntity other = (AbstractClientPlayerEntity) obj;
                    if (other != player && other.func_70089_S()) {
                        double dist = player.func_70032_d(other);
                        if (dist <= radius) {
                            nearby.add(new NearbyPlayer(other, dist, getDirectionArrow(player, other)));
                        }
                    }
                }
            }
        } catch (Exception e) {
            return;
        }

        nearby.sort((a, b) -> Double.compare(a.distance, b.distance));
        // subList is a view of the first six sorted entries, the six closest.
        List<NearbyPlayer> display = nearby.size() > MAX_PLAYERS ? nearby.subList(0, MAX_PLAYERS) : nearby;

        // With nobody in range the panel is hidden, except in the editor, where an empty panel
        // leaves something to grab.
        if (display.isEmpty() && !(mc.field_71462_r instanceof ElvaLiaScreen)) return;

        // Header rows plus one row per player, or one row for the empty message: 3 players give
        // 8*3 + 3*16 + 8 = 80, none gives 8*3 + 16 + 8 = 48.
        int panelHeight = PADDING * 3 + Math.max(display.size(), display.isEmpty() ? 1 : 0) * LINE_HEIGHT + PADDING;

        MatrixStack ms = event.getMatrixStack();
        // Push keeps the translate and scale below to this panel; the matching pop ends the
        // method. At scale 0.6 the 180-wide panel spans 108 screen units.
        ms.func_227860_a_();

        // ИСПОЛЬЗУЕМ СТАТИЧЕСКИЙ МАСШТАБ
        float scale = ElvaLiaConfig.renderScale;
        int posX = ElvaLiaConfig.renderPosX;
        int posY = ElvaLiaConfig.renderPosY;

        ms.func_227861_a_(posX, posY, 0);
        ms.func_227862_a_(scale, scale, 1.0f);

        FontRenderer font = mc.field_71466_p;

        // PANEL_WIDTH and panelHeight are passed as right and bottom edges, which equal the size
        // only because the origin is 0,0.
        drawRoundedRect(ms, 0, 0, PANEL_WIDTH, panelHeight, 4, COLOR_BG);

        int curX = PADDING;
        int curY = PADDING;

        font.func_238421_b_(ms, "☺", curX, curY, COLOR_ICON);
        font.func_238421_b_(ms, "Better Near", curX + HEAD_SIZE, curY, COLOR_TITLE);
        curY += LINE_HEIGHT;

        if (display.isEmpty()) {
            font.func_238421_b_(ms, "No players nearby", curX, curY + 2, COLOR_DISTANCE);
        } else {
            for (NearbyPlayer p : display) {
                // Each row has its own catch, so one failing player loses only the rest of its
                // row; curY still advances.
                try {
                    renderPlayerHead(ms, p.player.func_110306_p(), curX, curY + 1);
                    String name = p.player.func_200200_C_().getString();
                    // Names over 14 characters keep 13 plus "..", so a 16-character name becomes
                    // 15.
                    if (name.length() > 14) name = name.substring(0, 13) + "..";
                    font.func_238421_b_(ms, name, curX + HEAD_SIZE + 6, curY + 2, COLOR_PLAYER);

                    String distStr = (int)p.distance + "m";
                    int distWidth = font.func_78256_a(distStr);
                    // Right-aligns the distance to end 26 units from the panel's right edge, clear
                    // of the arrow drawn at x 162.
                    font.func_238421_b_(ms, distStr, PANEL_WIDTH - PADDING - 18 - distWidth, curY + 2, COLOR_DISTANCE);
                    font.func_238421_b_(ms, p.arrow, PANEL_WIDTH - 18.0f, curY + 2, COLOR_ARROW);
                } catch (Exception e) {}
                curY += LINE_HEIGHT;
            }
        }
        ms.func_227865_b_();
    }

    /**
     * Fills a full-height centre band, left and right edge strips, and four radius-sized corner
     * squares; x2 and y2 are edge coordinates, not sizes.
     */
    private void drawRoundedRect(MatrixStack ms, int x1, int y1, int x2, int y2, int radius, int color) {
        AbstractGui.func_238467_a_(ms, x1 + radius, y1, x2 - radius, y2, color);
        AbstractGui.func_238467_a_(ms, x1, y1 + radius, x1 + radius, y2 - radius, color);
        AbstractGui.func_238467_a_(ms, x2 - radius, y1 + radius, x2, y2 - radius, color);
        AbstractGui.func_238467_a_(ms, x1, y1, x1 + radius, y1 + radius, color);
        AbstractGui.func_238467_a_(ms, x2 - radius, y1, x2, y1 + radius, color);
        AbstractGui.func_238467_a_(ms, x1, y2 - radius, x1 + radius, y2, color);
        AbstractGui.func_238467_a_(ms, x2 - radius, y2 - radius, x2, y2, color);
    }

    /**
     * Binds the skin, then draws two regions of it into the same HEAD_SIZE square, the second over
     * the first, with blending on.
     */
    private void renderPlayerHead(MatrixStack ms, ResourceLocation skin, int x, int y) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(skin);
        RenderSystem.enableBlend();
        AbstractGui.func_238466_a_(ms, x, y, HEAD_SIZE, HEAD_SIZE, 8, 8, 8, 8, 64, 64);
        AbstractGui.func_238466_a_(ms, x, y, HEAD_SIZE, HEAD_SIZE, 40, 8, 8, 8, 64, 64);
        RenderSystem.disableBlend();
    }

    /**
     * angleToTarget runs from the negative z direction toward positive x, in [0, 360); playerYaw
     * is shifted by 180 and normalised the same way, and their difference is wrapped into [0,
     * 360).
     */
    private String getDirectionArrow(PlayerEntity self, PlayerEntity target) {
        double dx = target.func_226277_ct_() - self.func_226277_ct_();
        double dz = target.func_226281_cx_() - self.func_226281_cx_();
        double angleToTarget = Math.toDegrees(Math.atan2(dx, -dz));
        if (angleToTarget < 0) angleToTarget += 360;
        double playerYaw = (self.field_70177_z + 180.0) % 360.0;
        if (playerYaw < 0) playerYaw += 360.0;
        double relAngle = (angleToTarget - playerYaw + 360) % 360;
        // Adding 22.5 centres each 45-degree sector on its arrow: 350 gives 372.5 / 45 = 8,
        // wrapped to 0 (↑), and 100 gives 2 (→).
        int sector = (int)((relAngle + 22.5) / 45.0) % 8;
        return ARROWS[sector];
    }

    /**
     * Per-frame record of a listed player; the arrow is fixed at collection time.
     */
    private static class NearbyPlayer {
        final AbstractClientPlayerEntity player;
        final double distance;
        final String arrow;
        NearbyPlayer(AbstractClientPlayerEntity p, double d, String a) { this.player = p; this.distance = d; this.arrow = a; }
    }
}
