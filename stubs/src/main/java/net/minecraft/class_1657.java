// Stand-in for Minecraft 1.21.1's PlayerEntity (class_1657), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_1657 extends class_1309 {
    public final GameProfile profile;
    public final class_1661 field_7514 = new class_1661(this);
    public class_1703 field_7512;

    public class_1657(class_1937 world, GameProfile profile) { super(class_1299.field_6097, world); this.profile = profile; uuid = profile.getId(); }

    public class_1661 method_31548() { return field_7514; }
    @Override public class_2561 method_5477() { return class_2561.method_43470(profile.getName()); }
    public void method_7353(class_2561 message, boolean actionBar) {}
    public void method_43496(class_2561 message) { method_7353(message, false); }
    /**
     * Closing sets the open menu to null here, while Minecraft returns it to the player's own
     * inventory menu, so the field is never null there.
     */
    public void method_7346() { field_7512 = null; }
    @Override public class_1799 method_6047() { return field_7514.method_7391(); }
    @Override public class_1799 method_6079() { return field_7514.field_7544.get(0); }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(world, x, y + 1.32, z, stack);
        if (!world.field_9236) world.method_8649(item);
        return item;
    }

    @Override public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10566("Inventory", field_7514.method_7384(new class_2499()));
        nbt.method_10569("SelectedItemSlot", field_7514.field_7545);
    }

    @Override public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        field_7514.method_7397(nbt.method_10554("Inventory", 10));
        field_7514.field_7545 = nbt.method_10550("SelectedItemSlot");
    }
}
