package com.teltavel.rsmc.item.model.armor

import net.minecraft.client.model.HumanoidModel
import net.minecraft.world.entity.LivingEntity

object ArmorModels {
    object Generic {
        /**
         * The one model all jewelry is drawn on; made when first drawn, on the client.
         */
        val jewelry: HumanoidModel<*> by lazy { HumanoidModel<LivingEntity>() }
    }
}
