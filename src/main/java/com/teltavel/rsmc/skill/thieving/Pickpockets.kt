package com.teltavel.rsmc.skill.thieving

import com.teltavel.rsmc.plugins.api.data.DataManager

/**
 * Pickpocket targets by name.
 */
object Pickpockets : DataManager<Pickpocket>(Pickpocket.CODEC)
