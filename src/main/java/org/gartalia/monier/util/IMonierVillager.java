/*
 * Declares quest accessors and actions prefixed with monier$: active and offered quests, the last
 * quest time, and completing or cancelling a quest for a player.
 */
package org.gartalia.monier.util;

import net.minecraft.class_3222;

public interface IMonierVillager {
    void monier$setActiveQuest(QuestData quest);
    QuestData monier$getActiveQuest();
    QuestData monier$getOfferedQuest();
    void monier$setLastQuestTime(long time);
    long monier$getLastQuestTime();
    
    void monier$completeQuest(class_3222 player);
    
    void monier$cancelQuest(class_3222 player);
}
