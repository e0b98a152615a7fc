/*
 * Defines a block that carries an AtmBlockEntity and opens that entity's menu when used. Each
 * placed block gets a new AtmBlockEntity. The ticker hands out AtmBlockEntity::tick. On use, the
 * server side opens the entity as an extended menu through Architectury's MenuRegistry.
 */
package org.gartalia.monier.block;

import com.mojang.serialization.MapCodec;

import dev.architectury.registry.menu.MenuRegistry;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.gartalia.monier.block.entity.AtmBlockEntity;
import org.gartalia.monier.registry.ModBlockEntities;
import org.jetbrains.annotations.Nullable;

public class AtmBlock extends class_2237 {
    public static final MapCodec<AtmBlock> CODEC = method_54094(AtmBlock::new);

    public AtmBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AtmBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // The level is not checked, so the same AtmBlockEntity::tick is offered on both client and
        // server. method_31618 returns it only when type is the registered ATM block entity type,
        // and null otherwise.
        return method_31618(type, ModBlockEntities.ATM_BLOCK_ENTITY.get(), AtmBlockEntity::tick);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // The menu opens only when field_9236 is false, which is the server side, and the block
        // entity at pos is an AtmBlockEntity. The result on the next line depends only on that
        // flag.
        if (!level.field_9236 && level.method_8321(pos) instanceof AtmBlockEntity atm) {
            MenuRegistry.openExtendedMenu((class_3222) player, atm);
        }
        return class_1269.method_29236(level.field_9236);
    }
}
