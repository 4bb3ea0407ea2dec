// Stand-in for the NetEase IM SDK's MixPushConfig: vendor push settings. The app sets none and
// the stand-in has no vendor push.
package com.netease.nimlib.sdk.mixpush;

public class MixPushConfig {
}
