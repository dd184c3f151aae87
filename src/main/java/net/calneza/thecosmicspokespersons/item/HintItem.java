/*
 * Defines a plain item with no behavior of its own and common rarity.
 */
package net.calneza.thecosmicspokespersons.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class HintItem extends Item {
    public HintItem(){
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
    }
}
