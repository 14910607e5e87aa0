package common

/** Marks a screen that keeps screenshots out (FullScreenImageWithBlockSSActivity); it has no members. */
interface BlockSsHost
