/*
 * Declares an empty class with no members, state or behavior.
 */
package com.renrador.luoyiwangluo.activities.download.fragments.downloading

class DownloadingModel
