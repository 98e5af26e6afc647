package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * Reply of receiving a pick-up reward.
 */
public class ResponseEntity extends OutPutObject {
}
