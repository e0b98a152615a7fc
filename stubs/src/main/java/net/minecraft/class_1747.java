// Stand-in for Minecraft 1.21.1's BlockItem (class_1747), for building and running Monier without Minecraft; not the real class.
// Vanilla block items are made without a block object (null); a given block maps back to its item through BLOCK_ITEMS.
package net.minecraft;

public class class_1747 extends class_1792 {
    public final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        if (block != null) BLOCK_ITEMS.put(block, this);
    }
}
