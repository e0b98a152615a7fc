// Stand-in for Minecraft 1.21.1's LivingEntity (class_1309), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import dev.architectury.event.events.common.EntityEvent;

public abstract class class_1309 extends class_1297 {
    public float health = 20;
    boolean baby;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) { super(type, world); }

    public boolean method_5643(class_1282 source, float amount) {
        if (world.field_9236 || health <= 0 || Boolean.FALSE.equals(EntityEvent.LIVING_HURT.invoker().hurt(this, source, amount).value())) return false;
        // The full amount comes off health, with no armour reduction or hurt cooldown as in
        // Minecraft's LivingEntity.
        health = Math.max(0, health - amount);
        if (health <= 0) method_6078(source);
        return true;
    }

    public void method_6078(class_1282 source) { EntityEvent.LIVING_DEATH.invoker().die(this, source); }
    @Override public boolean method_5805() { return super.method_5805() && health > 0; }
    public boolean method_6109() { return baby; }
    public void setBaby(boolean baby) { this.baby = baby; }
    public class_1799 method_6047() { return class_1799.field_8037; }
    public class_1799 method_6079() { return class_1799.field_8037; }
}
