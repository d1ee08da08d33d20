#include <stdio.h>
#include <stdlib.h>

struct node {
    int data;
    struct node *left, *right;
};

struct node *new_node(int data) {
    struct node *n = malloc(sizeof(struct node));
    n->data = data;
    n->left = n->right = NULL;
    return n;
}

void level_order(struct node *root) {
    struct node *queue[100];
    int front = 0, rear = 0;
    if (root != NULL)
        queue[rear++] = root;
    while (front < rear) {
        struct node *n = queue[front++];
        printf("%d ", n->data);
        if (n->left != NULL) queue[rear++] = n->left;
        if (n->right != NULL) queue[rear++] = n->right;
    }
    printf("\n");
}

int main(void) {
    struct node *root = new_node(1);
    root->left = new_node(2);
    root->right = new_node(3);
    root->left->left = new_node(4);
    root->left->right = new_node(5);
    root->right->right = new_node(6);
    level_order(root);
    return 0;
}
