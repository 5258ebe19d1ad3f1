package com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask

import com.teltavel.rsmc.plugins.api.script.BaseScript

/**
 * A condition on giving a slayer task.
 */
interface SlayerTaskScript : BaseScript
