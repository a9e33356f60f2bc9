package com.appbrain.core;

/** The owner a finished response belongs to. */
interface GetResultHolder {
}
