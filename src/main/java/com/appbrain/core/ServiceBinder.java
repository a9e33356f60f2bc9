package com.appbrain.core;

/**
 * The side that binds a service and waits for its binder; BinderServiceConnection takes it as its
 * owner and keeps nothing of it.
 */
final class ServiceBinder {
}
