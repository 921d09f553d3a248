/*
 * Stand-ins for the content SDK wrapper's drama listeners: each is
 * the short-drama SDK listener it wraps, and the stand-in SDK calls none.
 */
package drama

import com.bytedance.sdk.djx.IDJXAdListener
import com.bytedance.sdk.djx.IDJXDramaHomeListener
import com.bytedance.sdk.djx.IDJXDramaListener
import com.bytedance.sdk.djx.IDJXDramaUnlockListener

class DramaUnlockConfig(val freeSet: Int, val listener: IDJXDramaUnlockListener?) : IDJXDramaUnlockListener

class DramaDetailListener(val listener: IDJXDramaListener?) : IDJXDramaListener

class DramaAdListener(val listener: IDJXAdListener?) : IDJXAdListener

class DramaHomeListener(val listener: IDJXDramaHomeListener?) : IDJXDramaHomeListener
