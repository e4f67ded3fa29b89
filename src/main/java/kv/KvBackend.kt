package kv

/** The key-value backend under the app's settings store: the MMKV-backed store. */
typealias KvBackend = storage.MmkvStore
