# The arena, centred on the build origin at ~ ~ ~.
# The origin marker, which the fight board, the protection and the respawn look for.
summon minecraft:marker ~ ~ ~ {Tags:["tenkaichi.origin"]}
# The proof block that the build checks when it finishes.
setblock ~ ~1 ~3 minecraft:light_gray_concrete
# The fight board: fighter 1, the winner, fighter 2.
setblock ~-2 ~8 ~48 minecraft:oak_sign
setblock ~ ~8 ~48 minecraft:oak_sign
setblock ~2 ~8 ~48 minecraft:oak_sign
