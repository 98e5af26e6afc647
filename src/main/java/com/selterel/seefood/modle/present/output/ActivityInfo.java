package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * Reply of the share rule request, handed to the rule screen as is.
 */
public class ActivityInfo extends OutPutObject {
}
