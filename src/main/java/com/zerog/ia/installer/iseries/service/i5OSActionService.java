package com.zerog.ia.installer.iseries.service;

/**
 * An installer action that installs on an IBM i system through the i5OSService.
 */
public interface i5OSActionService {
}
