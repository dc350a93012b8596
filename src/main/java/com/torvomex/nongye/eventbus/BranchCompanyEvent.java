package com.torvomex.nongye.eventbus;

/**
 * EventBus event without data: the branch company list reloads.
 */
public class BranchCompanyEvent {
}
