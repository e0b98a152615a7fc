/*
 * Injects at the start of the anvil menu's result computation. When the left input is a credit
 * card, the output slot is emptied and the vanilla computation is cancelled. The constructor
 * exists only to satisfy the superclass constructor.
 */
package org.gartalia.monier.mixin;

import net.minecraft.class_1661;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_3914;
import net.minecraft.class_3917;
import net.minecraft.class_4861;

import org.gartalia.monier.item.CreditCardItem;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1706.class)
public abstract class AnvilMixin extends class_4861 {

    public AnvilMixin(class_3917<?> menuType, int containerId, class_1661 inventory, class_3914 containerLevelAccess) {
        super(menuType, containerId, inventory, containerLevelAccess);
    }

    // Credit cards cannot be modified in an anvil
    @Inject(method = "method_24928()V", at = @At("HEAD"), cancellable = true)
    public void onCreateResult(CallbackInfo ci) {
        // Slot 0 of the input inventory is the left anvil input.
        class_1799 leftItem = this.field_22480.method_5438(0);

        if (!leftItem.method_7960() && leftItem.method_7909() instanceof CreditCardItem) {
            // The output must be cleared before cancelling, because skipping the method would
            // leave any earlier result in the output slot.
            this.field_22479.method_5447(0, class_1799.field_8037);
            ci.cancel();
        }
    }
}
