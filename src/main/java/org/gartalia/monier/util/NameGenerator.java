/*
 * Picks a first name at random from a fixed list of thirty, using one static Random shared by all
 * calls.
 */
package org.gartalia.monier.util;

import java.util.Random;

public class NameGenerator {
    private static final Random RANDOM = new Random();

    private static final String[] NAMES = {
            "Ahmet", "Mehmet", "Ayse", "Fatma", "Mustafa", "Zeynep", "Emre", "Elif", "Murat", "Selin",
            "Kemal", "Deniz", "Hasan", "Leyla", "Osman", "Ebru", "Yusuf", "Melek", "Burak", "Derya",
            "John", "Anna", "Peter", "Maria", "Lucas", "Emma", "Oliver", "Sofia", "Henry", "Clara"
    };

    public static String getRandomName() {
        // nextInt(length) gives 0 to 29, so the index is always in range.
        return NAMES[RANDOM.nextInt(NAMES.length)];
    }
}
