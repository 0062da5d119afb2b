/*
 * Builder for a container message. setComponent calls zzm before writing, then stores the
 * component built by the given builder's zzj into the container held in zza.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class MessageBuilder extends zzeb implements zzfn {

   public MessageBuilder(zzeh obj) {
      super(obj);
   }

   public final void setComponent(ComponentProtoBuilder value) {
      zzm();
      ContainerProto.setComponent((ContainerProto)((zzeb)this).zza, (ComponentProto)value.zzj());
   }

}
