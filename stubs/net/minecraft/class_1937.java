// Minecraft stand-in: World, keeping what is spawned in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public final List<class_1676> entities = new ArrayList<>();
}
