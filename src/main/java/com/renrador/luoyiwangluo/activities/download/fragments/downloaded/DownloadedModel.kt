/*
 * Empty model with no state; DownloadedViewModel creates one per instance.
 */
package com.renrador.luoyiwangluo.activities.download.fragments.downloaded

class DownloadedModel
