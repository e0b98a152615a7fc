/*
 * Draws a marker on the villager targeted by the client's active quest. It draws a box outline
 * around the villager's bounding box and a distance label above its head, and both can be seen
 * through walls. Each call returns early unless a quest is active, the HUD toggle is on, the world
 * and player exist, and the target entity is found and alive. The lines and the text both go into
 * one immediate buffer source built over the shared BUFFER, which is drawn once at the end. The
 * matrix stack is pushed twice and popped twice, so the caller's stack ends as it started.
 */
package org.gartalia.monier.fabric.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.OptionalDouble;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4668;
import net.minecraft.class_761;
import net.minecraft.class_9799;

import org.gartalia.monier.Monier;
import org.gartalia.monier.client.ClientQuestData;
import org.joml.Matrix4f;
import org.lwjgl.opengl.GL11;

public class QuestMarkerRenderer {

    // Line layer that ignores depth so the outline stays visible through walls
    private static final class_1921 ALWAYS_VISIBLE_LINES = class_1921.method_24049("monier_lines",
            class_290.field_29337, class_293.class_5596.field_27377, 1536, false, false,
            class_1921.class_4688.method_23598()
                    .method_34578(class_4668.field_29433)
                    .method_23609(new class_4668.class_4677(OptionalDouble.of(2.5)))
                    .method_23607(class_4668.field_22241)
                    .method_23615(class_4668.field_21370)
                    .method_23610(class_4668.field_25643)
                    .method_23616(class_4668.field_21349)
                    .method_23603(class_4668.field_21345)
                    .method_23604(class_4668.field_21346)
                    .method_23617(false));

    // One buffer for every frame, as the game keeps its own
    private static final class_9799 BUFFER = new class_9799(1024);

    /**
     * Takes the camera, tick counter and matrix stack from the world render context, so it must
     * run inside a world render callback.
     */
    public static void render(WorldRenderContext context) {
        if (!ClientQuestData.hasActiveQuest()) return;
        if (!Monier.showQuestHud) return;

        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null || mc.field_1724 == null) return;

        // A null result means no entity with the quest's stored id is loaded on the client, and
        // nothing is drawn.
        class_1297 target = mc.field_1687.method_8469(ClientQuestData.targetVillagerId);

        if (target == null || !target.method_5805()) {
            return;
        }

        class_243 cameraPos = context.camera().method_19326();
        // Uses the position interpolated by the partial tick, so the marker follows the entity
        // smoothly between ticks.
        class_243 targetPos = target.method_30950(context.tickCounter().method_60637(true));
        double dist = targetPos.method_1022(cameraPos);

        class_4587 matrices = context.matrixStack();
        // This outer push covers both the box and the label and is matched by the final pop.
        matrices.method_22903();

        class_4597.class_4598 consumers = class_4597.method_22991(BUFFER);
        class_4588 lines = consumers.getBuffer(ALWAYS_VISIBLE_LINES);

        // Subtracting the camera position puts the box in the same camera-relative space as the
        // matrices, and growing it by 0.05 on each side keeps the lines just outside the entity.
        class_238 moveBox = target.method_5829()
                .method_989(-cameraPos.field_1352, -cameraPos.field_1351, -cameraPos.field_1350)
                .method_1014(0.05);

        // The four colour arguments give red 0, green 0, blue 1 and alpha 1.
        class_761.method_22982(matrices, lines, moveBox, 0f, 0f, 1f, 1f);

        // This inner push holds only the label transforms, so its pop leaves the outer state as it
        // was for the flush.
        matrices.method_22903();

        // The label sits 0.8 blocks above the top of the entity's height, at the interpolated
        // position.
        matrices.method_22904(targetPos.field_1352 - cameraPos.field_1352,
                targetPos.field_1351 - cameraPos.field_1351 + target.method_17682() + 0.8,
                targetPos.field_1350 - cameraPos.field_1350);

        // Rotating by the camera's orientation turns the label to face the viewer.
        matrices.method_22907(context.camera().method_23767());

        // Scale grows with distance so the text stays readable. At 10 m it is 0.025 + 0.03 =
        // 0.055, and the 0.4 cap is reached at (0.4 - 0.025) / 0.003 = 125 m.
        float scale = 0.025f + ((float) dist * 0.003f);
        if (scale > 0.4f) scale = 0.4f;

        // Negating X and Y flips the font's downward Y axis, so the text reads upright.
        matrices.method_22905(-scale, -scale, scale);

        Matrix4f matrix = matrices.method_23760().method_23761();
        String distText = String.format("%.1fm", dist);
        // The measured width centres the text at x = -textWidth / 2.
        float textWidth = mc.field_1772.method_1727(distText);

        // The depth test is turned off around the text draw, so the label is not hidden by blocks.
        RenderSystem.disableDepthTest();
        RenderSystem.depthFunc(GL11.GL_ALWAYS);

        mc.field_1772.method_27521(distText, -textWidth / 2f, 0, -1, false, matrix,
                consumers, class_327.class_6415.field_33993, 0, 15728880);

        // Restores the usual depth function so later rendering is not affected.
        RenderSystem.enableDepthTest();
        RenderSystem.depthFunc(GL11.GL_LEQUAL);

        matrices.method_22909();
        // Draws everything queued in the shared buffer, the lines and the text, in one batch.
        consumers.method_22993();
        matrices.method_22909();
    }
}
