/*
 * Adds delivery quests to villagers. Each villager keeps an offered draft, an active quest and the
 * world time its last quest ended; the last two are saved in and restored from the villager's NBT.
 * An interaction handled on the server does one of four things: it reopens the active quest for
 * its assigned player, refuses other players, reports the cooldown, or generates a new draft and
 * sends it to the player. Accepting a quest through monier$setActiveQuest recolours the villager's
 * name and makes it always visible. Completing or cancelling clears the quest, starts the cooldown
 * and changes the name colour again. Villagers also get a random name at spawn if they have none.
 */
package org.gartalia.monier.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1315;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_3988;
import net.minecraft.class_5425;

import org.gartalia.monier.data.MarketRegistry;
import org.gartalia.monier.data.MoneyData;
import org.gartalia.monier.network.ModNetwork;
import org.gartalia.monier.network.PacketOpenActiveQuestGui;
import org.gartalia.monier.network.PacketOpenQuestGui;
import org.gartalia.monier.network.PacketSyncActiveQuest;
import org.gartalia.monier.network.PacketUpdateQuestMarker;
import org.gartalia.monier.util.IMonierVillager;
import org.gartalia.monier.util.NameGenerator;
import org.gartalia.monier.util.QuestData;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1646.class)
public abstract class VillagerMixin extends class_3988 implements IMonierVillager {

    /**
     * Null means the villager has no active quest.
     */
    @Unique private QuestData monier$activeQuest = null;
    /**
     * Starting at -100000 means the 48000-tick cooldown is already over at world time 0, since 0 -
     * (-100000) = 100000 is at least 48000.
     */
    @Unique private long monier$lastQuestTime = -100000L;
    /**
     * Holds the draft shown to the last player until it is accepted. It is not saved, so it is
     * lost when the villager is reloaded.
     */
    @Unique private QuestData monier$offeredQuest = null;

    public VillagerMixin(class_1299<? extends class_3988> entityType, class_1937 level) {
        super(entityType, level);
    }

    /**
     * Runs after vanilla spawn setup and names the villager only if it has no custom name yet.
     */
    @Inject(method = "method_5943(Lnet/minecraft/class_5425;Lnet/minecraft/class_1266;Lnet/minecraft/class_3730;Lnet/minecraft/class_1315;)Lnet/minecraft/class_1315;", at = @At("TAIL"))
    public void onSpawn(class_5425 level, class_1266 difficulty, class_3730 reason, class_1315 spawnData, CallbackInfoReturnable<class_1315> cir) {
        if (!this.method_16914()) {
            String randomName = NameGenerator.getRandomName();
            this.method_5665(class_2561.method_43470(randomName));
        }
    }

    @Override
    public void monier$setActiveQuest(QuestData quest) {
        this.monier$activeQuest = quest;
        this.monier$offeredQuest = null;
        // Rebuilds the name as plain text with a new colour, which drops any other styling.
        // Unnamed villagers are left unnamed.
        if (this.method_16914()) {
            this.method_5665(class_2561.method_43470(this.method_5797().getString()).method_27692(class_124.field_1065));
            this.method_5880(true);
        }
    }

    @Override
    public QuestData monier$getActiveQuest() {
        return this.monier$activeQuest;
    }
    @Override
    public QuestData monier$getOfferedQuest() {
        return this.monier$offeredQuest;
    }
    @Override
    public void monier$setLastQuestTime(long time) {
        this.monier$lastQuestTime = time;
    }
    @Override
    public long monier$getLastQuestTime() {
        return this.monier$lastQuestTime;
    }

    @Inject(method = "method_5992(Lnet/minecraft/class_1657;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;", at = @At("HEAD"), cancellable = true)
    private void onInteract(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        // Baby villagers skip the quest logic and keep vanilla interaction.
        if (this.method_6109()) return;

        // The client only reports success, and the server runs the quest logic.
        if (this.method_37908().field_9236) {
            cir.setReturnValue(class_1269.field_5812);
            return;
        }

        class_3222 serverPlayer = (class_3222) player;
        long currentTime = this.method_37908().method_8510();

        // Unnamed villagers are named here so the new quest can record a name.
        if (!this.method_16914()) {
            this.method_5665(class_2561.method_43470(NameGenerator.getRandomName()));
        }
        String villagerName = this.method_5797().getString();

        // An active quest that isValid rejects counts as none, so this branch falls through to the
        // cooldown and offer logic.
        if (this.monier$activeQuest != null && this.monier$activeQuest.isValid()) {
            if (this.monier$activeQuest.assignedPlayer.equals(player.method_5667())) {
                ModNetwork.CHANNEL.sendToPlayer(serverPlayer, new PacketOpenActiveQuestGui(this.method_5628(), this.monier$activeQuest));
            } else {
                player.method_7353(class_2561.method_43469("monier.villager.busy", this.monier$activeQuest.villagerName), true);
            }
        } else {
            // 48000 ticks of cooldown; remaining time is shown in minutes
            if (currentTime - this.monier$lastQuestTime < 48000) {
                // For example, 12000 elapsed ticks gives (48000 - 12000) / 20 / 60 = 30 minutes.
                // Integer division rounds down, so less than a minute left shows 0.
                long remainingMinutes = (48000 - (currentTime - this.monier$lastQuestTime)) / 20 / 60;
                player.method_7353(class_2561.method_43469("monier.villager.cooldown", player.method_5477().getString(), remainingMinutes), true);
            } else {
                generateNewQuest(serverPlayer, villagerName);
            }
        }

        // Consuming the interaction on every server path keeps the vanilla trade screen from
        // opening.
        cir.setReturnValue(class_1269.field_5812);
    }

    @Override
    public void monier$completeQuest(class_3222 player) {
        // The reward is paid only if the player holds every required item. The player is not
        // checked against the quest's assigned player here.
        if (this.monier$activeQuest == null) return;
        checkQuestCompletion(player);
    }

    @Override
    public void monier$cancelQuest(class_3222 player) {
        if (this.monier$activeQuest == null) return;

        // The penalty is a quarter of the reward, truncated (1000 gives 250). The message divides
        // by 100, so it shows 2.
        long penalty = (long)(this.monier$activeQuest.rewardAmount * 0.25);

        boolean success = MoneyData.removeCash(player, penalty);
        // When removeCash reports failure, the balance is set to 0 instead.
        if (!success) MoneyData.setCash(player, 0);

        player.method_7353(class_2561.method_43469("monier.villager.cancelled", penalty / 100).method_27692(class_124.field_1061), true);

        if (this.method_16914()) {
            this.method_5665(class_2561.method_43470(this.method_5797().getString()).method_27692(class_124.field_1068));
            this.method_5880(false);
        }

        this.monier$activeQuest = null;
        // Cancelling starts the same cooldown as completing.
        this.monier$lastQuestTime = this.method_37908().method_8510();

        // Clears the player's quest state on the client and removes the marker for this villager.
        ModNetwork.CHANNEL.sendToPlayer(player, new PacketSyncActiveQuest());
        ModNetwork.CHANNEL.sendToPlayer(player, new PacketUpdateQuestMarker(this.method_5628(), false));
    }

    private void generateNewQuest(class_3222 player, String villagerName) {
        List<class_1799> catalog = MarketRegistry.getMarketCatalog(this.method_37908().method_30349());

        if (catalog.isEmpty()) {
            player.method_7353(class_2561.method_43471("monier.villager.market_empty"), true);
            return;
        }

        List<class_1799> selectedItems = new ArrayList<>();
        long totalValue = 0;

        // Makes 1 to 5 draws from the catalog. Blacklisted or duplicate draws are skipped rather
        // than redrawn, so a quest can end up with fewer item types.
        int variety = 1 + player.method_59922().method_43048(5);

        for(int i=0; i<variety; i++) {
            // Copies the stack so that setting its count later does not change the catalog entry.
            class_1799 item = catalog.get(player.method_59922().method_43048(catalog.size())).method_7972();

            if (isBlacklisted(item)) continue;

            boolean exists = false;
            // Counts as a duplicate when the item and its components are equal to an already
            // chosen stack.
            for(class_1799 s : selectedItems) if(class_1799.method_31577(s, item)) exists = true;
            if(exists) continue;

            long price = MarketRegistry.getSellPrice(item);
            // Items with no positive sell price are valued at 100 per unit.
            if (price <= 0) price = 100;

            int count = 1 + player.method_59922().method_43048(10);
            item.method_7939(count);
            selectedItems.add(item);
            totalValue += (price * count);
        }

        // If every draw was skipped, no offer is made and no message is sent.
        if (selectedItems.isEmpty()) return;

        // The reward is 1.25 times the total value, truncated. For example, 3 items at 120 plus 2
        // at 100 is 560, giving 700.
        QuestData draft = new QuestData(selectedItems, (long)(totalValue * 1.25), player.method_5667(), villagerName);
        // Replaces any earlier unaccepted draft from this villager.
        this.monier$offeredQuest = draft;
        ModNetwork.CHANNEL.sendToPlayer(player, new PacketOpenQuestGui(this.method_5628(), draft));
    }

    private boolean isBlacklisted(class_1799 stack) {
        String id = stack.method_7922();
        // Rejects by substring match on the stack's key string first, then by a fixed set of
        // items.
        if (id.contains("infested") || id.contains("spawn_egg")) return true;
        if (stack.method_7909() == class_1802.field_8833) return true;
        if (stack.method_7909() == class_1802.field_8849) return true;
        if (stack.method_7909() == class_1802.field_8598) return true;
        if (stack.method_7909() == class_1802.field_8866) return true;
        if (stack.method_7909() == class_1802.field_8077) return true;
        if (stack.method_7909() == class_1802.field_47314) return true;
        if (stack.method_7909() == class_1802.field_8575) return true;
        if (stack.method_7909() == class_1802.field_8712) return true;

        return false;
    }

    private void checkQuestCompletion(class_3222 player) {
        boolean allComplete = true;
        List<class_1799> missingItems = new ArrayList<>();

        for (class_1799 required : this.monier$activeQuest.requiredItems) {
            int count = 0;
            // Sums matching counts across the main inventory list only. A stack matches only if
            // its item and components are equal to the required stack.
            for (class_1799 stack : player.method_31548().field_7547) {
                if (class_1799.method_31577(stack, required)) count += stack.method_7947();
            }
            if (count < required.method_7947()) {
                allComplete = false;
                class_1799 missing = required.method_7972();
                missing.method_7939(required.method_7947() - count);
                missingItems.add(missing);
            }
        }

        // Items are removed only after every requirement is met, so a partial delivery takes
        // nothing.
        if (allComplete) {
            for (class_1799 required : this.monier$activeQuest.requiredItems) {
                removeItemExact(player, required, required.method_7947());
            }

            MoneyData.addCash(player, monier$activeQuest.rewardAmount);
            player.method_7353(class_2561.method_43469("monier.villager.complete", monier$activeQuest.rewardAmount / 100), true);

            if (this.method_16914()) {
                this.method_5665(class_2561.method_43470(this.method_5797().getString()).method_27692(class_124.field_1068));
                this.method_5880(false);
            }

            this.monier$activeQuest = null;
            // Completion records the current world time, which starts the 48000-tick cooldown.
            this.monier$lastQuestTime = this.method_37908().method_8510();
            ModNetwork.CHANNEL.sendToPlayer(player, new PacketSyncActiveQuest());
        } else {
            player.method_7353(class_2561.method_43471("monier.villager.missing").method_27692(class_124.field_1061), true);
        }
    }

    /**
     * Takes from matching stacks in inventory order until the amount is reached. For example,
     * needing 10 from stacks of 6 and 8 takes 6, then 4, and leaves 4. It takes only what is there
     * if the total is short, so callers check counts first.
     */
    private void removeItemExact(class_3222 player, class_1799 target, int amount) {
        int left = amount;
        for (class_1799 stack : player.method_31548().field_7547) {
            if (!class_1799.method_31577(stack, target)) continue;
            int take = Math.min(stack.method_7947(), left);
            stack.method_7934(take);
            left -= take;
            if (left <= 0) break;
        }
    }

    @Inject(method = "method_5652(Lnet/minecraft/class_2487;)V", at = @At("TAIL"))
    public void saveData(class_2487 tag, CallbackInfo ci) {
        // The last quest time is always written. The quest is written only when one is active.
        tag.method_10544("MonierLastQuestTime", this.monier$lastQuestTime);
        if (this.monier$activeQuest != null) {
            tag.method_10566("MonierActiveQuest", this.monier$activeQuest.toTag(this.method_37908().method_30349()));
        }
    }

    @Inject(method = "method_5749(Lnet/minecraft/class_2487;)V", at = @At("TAIL"))
    public void loadData(class_2487 tag, CallbackInfo ci) {
        // If the key is missing, the default of -100000 is kept, so an older villager has no
        // cooldown.
        if (tag.method_10545("MonierLastQuestTime")) {
            this.monier$lastQuestTime = tag.method_10537("MonierLastQuestTime");
        }
        if (tag.method_10545("MonierActiveQuest")) {
            // fromTag can return null, which leaves the villager with no active quest.
            this.monier$activeQuest = QuestData.fromTag(tag.method_10562("MonierActiveQuest"), this.method_37908().method_30349());

            if (this.monier$activeQuest != null && this.monier$activeQuest.villagerName != null) {
                // Replaces the current name with the quest's stored villager name, recoloured and
                // made visible as in monier$setActiveQuest.
                this.method_5665(class_2561.method_43470(this.monier$activeQuest.villagerName).method_27692(class_124.field_1065));
                this.method_5880(true);
            }
        }
    }
}
