#!/usr/bin/env bash
# Android 빌드 단계 (Maven generate-sources 에서 실행)
#  1. AAR 의 classes.jar, libs/*.jar 를 target/classes (테스트용 AAR 은 target/test-classes) 에 푼다
#  2. 앱과 각 라이브러리의 res 로 aapt 를 돌려 R.java 와 Robolectric 이 읽는 resources.ap_ 를 만든다
#  3. 대역 서버의 TLS 키 저장소와 신뢰 저장소를 만든다
# 사용법: android-build.sh <target 폴더> <framework-res.apk>
set -euo pipefail

target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aar-unpacked
gen=$target/generated-sources/r
assets=$target/merged-assets

mkdir -p "$work" "$gen" "$assets" "$target/classes" "$target/test-classes"

# 1. AAR 풀기 (main 은 classes, test 에만 있는 것은 test-classes)
unpack() { # aar 파일, 클래스 출력 폴더
    local aar=$1 out=$2 name dir
    name=$(basename "$aar" .aar)
    dir=$work/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        # 11: 제외할 META-INF 가 없는 jar
        [ -f "$jar" ] && { unzip -q -o "$jar" -x 'META-INF/*' -d "$out" 2>/dev/null || [ $? -eq 11 ]; }
    done
    return 0
}

main_aars=()
for aar in "$target"/aars/main/*.aar; do
    [ -f "$aar" ] || continue
    unpack "$aar" "$target/classes"
    main_aars+=("$(basename "$aar" .aar)")
done
for aar in "$target"/aars/test/*.aar; do
    [ -f "$aar" ] || continue
    [ -f "$target/aars/main/$(basename "$aar")" ] && continue
    unpack "$aar" "$target/test-classes"
done

# 2. 라이브러리 res 를 aapt(v1) 가 읽는 형태로 고친 복사본, 패키지 목록, assets
res_args=(-S "$base/src/main/res")
packages=()
for name in "${main_aars[@]}"; do
    dir=$work/$name
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        fixed=$work/res-fixed/$name
        if [ ! -d "$fixed" ]; then
            mkdir -p "$fixed"
            cp -r "$dir/res/." "$fixed/"
            find "$fixed" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*"\s+(name="android:)#<attr \1#g'
            find "$fixed" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
        fi
        res_args+=(-S "$fixed")
        [ -n "$pkg" ] && packages+=("$pkg")
    elif [ -s "$dir/R.txt" ] && [ -n "$pkg" ]; then
        packages+=("$pkg")
    fi
    if [ -d "$dir/assets" ]; then
        cp -r "$dir/assets/." "$assets/"
    fi
done
if [ -d "$base/src/main/assets" ]; then
    cp -r "$base/src/main/assets/." "$assets/"
fi

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^pro\.lorvetra\.bom$' | paste -sd: -)
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I "$framework" \
    -J "$gen" \
    -F "$target/resources.ap_" \
    "${res_args[@]}" \
    --extra-packages "$extra" \
    -A "$assets"

# 3. 대역 서버용 TLS 키 저장소 / 신뢰 저장소
tls=$target/tls
if [ ! -f "$tls/truststore.p12" ]; then
    mkdir -p "$tls"
    keytool -genkeypair -keyalg RSA -keysize 2048 -validity 3650 -alias standin \
        -dname "CN=localhost" -ext "SAN=dns:localhost,ip:127.0.0.1,dns:chat-api.example,dns:dev-report.example" \
        -keystore "$tls/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit -noprompt >/dev/null 2>&1
    keytool -exportcert -alias standin -keystore "$tls/server.p12" -storetype PKCS12 -storepass changeit \
        -file "$tls/standin.cer" >/dev/null 2>&1
    keytool -importcert -alias standin -file "$tls/standin.cer" -keystore "$tls/truststore.p12" \
        -storetype PKCS12 -storepass changeit -noprompt >/dev/null 2>&1
fi
