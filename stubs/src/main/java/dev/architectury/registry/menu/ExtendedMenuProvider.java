// Stand-in for Architectury API's ExtendedMenuProvider (not the real Architectury).
package dev.architectury.registry.menu;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2540;
import net.minecraft.class_2561;

public interface ExtendedMenuProvider {
    class_1703 createMenu(int containerId, class_1661 inventory, class_1657 player);

    class_2561 method_5476();

    void saveExtraData(class_2540 buf);
}
