package services

/** The service ServiceResolver's kind 1 resolves from Koin (written from it; nothing registers or reads one). */
interface AppService
