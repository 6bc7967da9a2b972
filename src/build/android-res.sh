# Unpacks the AARs (classes onto target/classes, res/ for aapt) and makes R and the resource APK with
# Debian's aapt: app res first, every AAR's res as overlay, constant ids.
set -eu; T=$1 MANIFEST=$2 RES=$3 ASSETS=$4 EXTRA=$5; FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"; mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
S= P=$EXTRA
for f in "$T"/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar); unzip -qo "$f" -d "$d"
  X=; case $(basename "$f") in androidx.test.*) X='META-INF/*.kotlin_module';; esac   # Kotlin 2 metadata that kotlinc 1.7 can't read
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes" -x "$X"; fi; done
  if [ -d "$d/res" ]; then   # aapt v1 rejects two aapt2-only forms
    find "$d/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
      -e 's|<attr name="android:lStar"/>||g' {} +   # API 31: not in framework-res 29 (see the R fix below)
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's|"@id/|"@+id/|g' {} +   # forward id references
    S="$S -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1); fi
done
PDFJS=$(ls -d "$T"/pdf-js/META-INF/resources/webjars/pdf-js/*/ 2>/dev/null | head -n 1)
if [ -n "$PDFJS" ]; then   # the assets plus PDF.js's viewer as pdf_js/
  rm -rf "$T/assets"; mkdir -p "$T/assets"; if [ -d "$ASSETS" ]; then cp -r "$ASSETS/." "$T/assets/"; fi
  cp -r "$PDFJS" "$T/assets/pdf_js"; ASSETS=$T/assets; fi
A=; [ -d "$ASSETS" ] && A="-A $ASSETS"
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK" -S "$RES" $S $A \
  -J "$T/generated-sources/r" --extra-packages "$P" -F "$T/resources.ap_"
# androidx.core reads ColorStateListItem_android_lStar; with the attribute gone it falls back to app:lStar
find "$T/generated-sources/r" -name R.java -exec sed -i \
  's|^\( *public static \(final \)\?int ColorStateListItem_\)lStar\( *= *[0-9]*;\)|&\n\1android_lStar\3|' {} +
