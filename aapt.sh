#!/usr/bin/env bash
# Links the app's resources and assets with Debian's aapt against the AARs in target/aars and their
# assets, unpacks their classes into target/classes, and points Robolectric at the linked resources.ap_.
set -euo pipefail
T=target
rm -rf $T/aar $T/gen
mkdir -p $T/aar $T/gen $T/classes/com/android/tools
RES=(-S src/main/res)
ASSETS=(-A src/main/assets)
PKGS=()
for aar in $T/aars/*.aar; do
  d=$T/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [[ -d $d/assets ]] && ASSETS+=(-A "$d/assets")
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [[ -f $jar ]] && unzip -qo "$jar" -d $T/classes
  done
  [[ -d $d/res ]] || continue
  # aapt v1 reads neither <id name=…/> nor a layout's reference to an id it has not yet seen.
  find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  RES+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${RES[@]}" "${ASSETS[@]}" -J $T/gen \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F $T/resources.ap_
# The app's R class is the checked-in R.java; public.xml keeps aapt's ids equal to it.
rm -f $T/gen/valneno/KahrabaMS/R.java
echo "android_resource_apk=$PWD/$T/resources.ap_" > $T/classes/com/android/tools/test_config.properties
