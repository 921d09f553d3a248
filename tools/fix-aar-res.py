#!/usr/bin/env python3
"""Rewrites the AARs' resources (target/aars/main/*/res) into forms that Debian's aapt 1 reads:
<id name="x"/> becomes <item type="id" .../>, android:* attributes in a styleable lose their format, a
percentage dimen is written as a fraction item,
and <macro> values (aapt 2 only) are put in place of each @macro/ reference, and a layout's
forward @id/ references become @+id/."""
import glob, re, sys

root = sys.argv[1]
files = glob.glob(f"{root}/*/res/**/*.xml", recursive=True)
macros = {}
MACRO = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
for f in files:
    macros.update(MACRO.findall(open(f, encoding="utf-8").read()))
for f in files:
    s = open(f, encoding="utf-8").read()
    t = MACRO.sub("", s)
    t = re.sub(r"<id(\s)", r'<item type="id"\1', t).replace("</id>", "</item>")
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    if "/layout" in f:
        t = t.replace('"@id/', '"@+id/')
    for _ in range(3):
        t = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], t)
    if t != s:
        open(f, "w", encoding="utf-8").write(t)
