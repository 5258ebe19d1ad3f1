package com.teltavel.rsmc.scripts

import net.minecraft.network.chat.Component

/**
 * Whether something succeeded, and the message to show for it, if any.
 */
data class BooleanMessage(val success: Boolean, val message: Component? = null)
